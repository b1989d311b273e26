/*
 * Sets up the home screen. It records the screen width in a static that other screens read and
 * routes six buttons through one click handler. Each collage editor opens with the first entry of
 * its own frame table as the frame extra, and type 0.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.collage.AppRateDialog;
import app.collage.CollageApp;
import app.collage.CollageApp2;
import app.collage.CollageApp3;

/**
 * The home screen: the collage editors, each opened on the first frame of its own table, and the
 * screens that show what was made.
 */
public class ActivityMain_Launcher extends Activity implements View.OnClickListener {

    /** Screen width in pixels, read by the adapters that size their thumbnails. */
    public static int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_launcher);
        // Set in onCreate, before any button can open a screen, so screenWidth holds this
        // display's width once the launcher has been created.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int[] buttons = {R.id.buttonCollage1, R.id.buttonCollage2, R.id.buttonCollage3,
                R.id.buttonCreations, R.id.buttonEffects, R.id.buttonSavedPhoto};
        // Every button shares this listener and onClick tells them apart by id, so a new button
        // needs both an entry here and a case there.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        AppRateDialog.showIfAllowed(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.buttonEffects:
                startActivity(new Intent(this, K0123456.class));
                break;
            case R.id.buttonCreations:
                startActivity(new Intent(this, SavedCreationsActivity.class));
                break;
            case R.id.buttonSavedPhoto:
                startActivity(new Intent(this, SavedPhotoActivity.class));
                break;
            case R.id.buttonCollage1:
                openEditor(CollageEditorActivity.class, CollageApp2.templateIds[0]);
                break;
            case R.id.buttonCollage2:
                openEditor(CollageEditorActivity2.class, CollageApp.frameResIds[0]);
                break;
            case R.id.buttonCollage3:
                openEditor(CollageEditorActivity4.class, CollageApp3.imageIds[0]);
                break;
        }
    }

    /** Opens a collage editor on the given frame drawable. */
    public void openEditor(Class<? extends Activity> editor, int frame) {
        // The frame drawable goes in the frame extra; type is always 0 when opened from here.
        startActivity(new Intent(this, editor).putExtra("frame", frame).putExtra("type", 0));
    }
}
