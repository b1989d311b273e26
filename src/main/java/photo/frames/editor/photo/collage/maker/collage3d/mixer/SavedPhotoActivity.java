/*
 * Shows the k7531_26 layout; tapping imageViewSavedPhoto opens Second_Main_Activity and closes
 * this screen.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class SavedPhotoActivity extends Activity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.k7531_26);
        findViewById(R.id.imageViewSavedPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedPhotoActivity.this.startActivity(new Intent().setClass(SavedPhotoActivity.this, Second_Main_Activity.class));
                // Finishing removes this screen from the back stack, so pressing back on the new
                // screen does not return here.
                SavedPhotoActivity.this.finish();
            }
        });
    }

}
