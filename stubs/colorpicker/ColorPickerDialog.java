// Stand-in for the colour picker library the app was written against, which no registry serves:
// a small working picker (hue, saturation and brightness bars over a preview) with the members the
// app calls.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog {

    /** Told of the chosen colour, or of a cancel. */
    public interface ColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    private final float[] hsv = new float[3];
    private final View preview;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, final ColorPickedListener listener) {
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        addBar(layout, 0, 360, hsv[0]);
        addBar(layout, 1, 100, hsv[1] * 100);
        addBar(layout, 2, 100, hsv[2] * 100);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorPicked(ColorPickerDialog.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }

    private void addBar(LinearLayout layout, final int component, final int max, float value) {
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(max);
        bar.setProgress(Math.round(value));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[component] = component == 0 ? progress : progress / 100f;
                preview.setBackgroundColor(Color.HSVToColor(hsv));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
    }
}
