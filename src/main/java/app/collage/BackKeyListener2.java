package app.collage;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

/**
 * Back-key handler for the text dialog. enabled decides whether back may close the dialog, and it
 * is also the value this method returns for back.
 */
public class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public final CollageEditorActivity4 owner;
    public BackKeyListener2(CollageEditorActivity4 owner) {
        this.owner = owner;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // with the keyboard open, back hides it and switches to the font grid
            if (GlobalApps.isKeyboardShown(owner.textInput.getRootView())) {
                // Clearing the flag means the next back event only sets it again instead of
                // dismissing the dialog. Only a later back event can close it.
                owner.enabled = false;
                // The font button gets the selected colour and the other five buttons are reset,
                // to match the font grid shown below.
                owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
                owner.fontButton.setBackgroundResource(R.color.color_text2);
                owner.colorButton.setBackgroundResource(R.drawable.text_font);
                owner.textureButton.setBackgroundResource(R.drawable.text_font);
                owner.alignButton.setBackgroundResource(R.drawable.text_font);
                owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
                CollageEditorActivity4.hideKeyboard(owner,owner.textInput);
                owner.fontGrid.setVisibility(View.VISIBLE);
                owner.colorGrid.setVisibility(View.GONE);
                owner.freeColorGrid.setVisibility(View.GONE);
                owner.textColorPanel.setVisibility(View.GONE);
                // A fresh font adapter is built every time the keyboard is traded for the font
                // grid.
                owner.fontAdapter = new FontListAdapter(owner, owner.fontAssets,owner);
                owner.fontGrid.setAdapter(owner.fontAdapter);
                return true;
            } else if (owner.enabled) {
                if (owner.dialog.isShowing()) {
                    owner.dialog.dismiss();
                }
            } else {
                owner.enabled = true;
            }
        }
        // Only the back key is consumed; other keys go on to the text field.
        return keyCode == KeyEvent.KEYCODE_BACK && owner.enabled;
    }
}
