/*
 * Callback contract for a smoothing editor: edit start and completion, plus whiteness and
 * smoothness level changes.
 */
package com.obrovel.pic.frames.photo.editor_effect.Interface;

public interface SmoothImageFragmentListener {
    void OnEditCompleted();

    void onEditStarted();

    void onWhiteChanged(float whiteLevel);

    void onSmoothChanged(float smoothLevel);
}
