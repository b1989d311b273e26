/*
 * Turns the text typed in a CollageEditorActivity4 dialog into a bitmap sticker on its collage
 * view. Empty text is rejected with a toast; otherwise textInput is frozen, textDoneButton is
 * highlighted and the keyboard is hidden. The field is drawn into an ARGB_8888 bitmap sized from
 * its layout, or from a fresh measurement when it has none. That bitmap becomes a BitmapSticker
 * that is appended to collageView.items and placed by placeSticker, the view is redrawn, and the
 * editor's dialog is dismissed.
 */
package app.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.BitmapSticker;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TextAddClickListener3 implements  View.OnClickListener{
    public final CollageEditorActivity4 editor;

    public TextAddClickListener3(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Empty text returns right after the toast, leaving the dialog open and every field
        // unchanged.
        if (this.editor.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.editor.textInput.setFocusableInTouchMode(false);
        this.editor.textInput.setFocusable(false);
        this.editor.textInput.clearFocus();
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);
        this.editor.hideKeyboard(editor, this.editor.textInput);
        this.editor.collageView.drawMode=false;
        // Render the text field into a bitmap that becomes a sticker
        View textField = editor.textInput;
        Bitmap bitmap;
        Canvas canvas;
        // A height of zero or less means the field has no measured size, so it is measured now and
        // laid out at the origin with that size.
        if (textField.getMeasuredHeight() <= 0) {
            textField.measure(WRAP_CONTENT, WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(textField.getMeasuredWidth(), textField.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textField.layout(0, 0, textField.getMeasuredWidth(), textField.getMeasuredHeight());

        } else {
            // Otherwise the bitmap takes the field's current width and height, and layout is
            // repeated with its existing bounds.
            bitmap = Bitmap.createBitmap(
                    textField.getWidth(), textField.getHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textField.layout(textField.getLeft(), textField.getTop(), textField.getRight(), textField.getBottom());
        }
        // Drawing onto the canvas copies the field's text, colours and background into the bitmap.
        textField.draw(canvas);
        // The sticker wraps the bitmap with the editor's resources and is appended to the end of
        // collageView.items.
        BitmapSticker item =  new BitmapSticker(bitmap, editor.getResources());
        editor.collageView.items.add(item);
        // The flags are set after the add, but the list holds the same object, so they take effect
        // before placeSticker runs.
        item.selected=false;
        item.isSticker = true;
        editor.collageView.getImage().getWidth();
        editor.collageView.getImage().getHeight();
        // placeSticker runs once the item is in the list, and invalidate then requests a redraw so
        // the sticker is shown.
        editor.collageView.placeSticker(editor,true);
        editor.collageView.invalidate();
        this.editor.dialog.dismiss();
    }
}
