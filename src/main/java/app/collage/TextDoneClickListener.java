package app.collage;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.BitmapSticker;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Done tab of the CollageEditorActivity text dialog: the text field as styled (font, colour,
 * background, opacity, alignment) becomes a sticker on the collage, and the dialog closes.
 */
public class TextDoneClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public TextDoneClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Empty text adds nothing; the dialog stays open.
        if (this.editor.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is dropped before rendering so the caret is not drawn into the bitmap.
        this.editor.textInput.setFocusableInTouchMode(false);
        this.editor.textInput.setFocusable(false);
        this.editor.textInput.clearFocus();
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);
        CollageEditorActivity.hideKeyboard(editor, this.editor.textInput);
        View field = editor.textInput;
        // A field never laid out is measured and placed at the origin first.
        if (field.getMeasuredHeight() <= 0) {
            field.measure(WRAP_CONTENT, WRAP_CONTENT);
            field.layout(0, 0, field.getMeasuredWidth(), field.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888);
        field.draw(new Canvas(bitmap));
        BitmapSticker sticker = new BitmapSticker(bitmap, editor.getResources());
        editor.collageView.items.add(sticker);
        sticker.showBorder = false;
        sticker.isSticker = true;
        editor.collageView.placeSticker(editor, false);
        editor.collageView.invalidate();
        this.editor.textDialog.dismiss();
    }
}
