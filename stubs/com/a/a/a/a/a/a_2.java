// Replacement for an outside image-picker helper: it asks the system picker for one image.
package com.a.a.a.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a_2 {

    static final int REQUEST_CODE = 13;

    /** Opens the system picker for one image; the result comes back with request code 13. */
    public static void a(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The picked image's Uri, or null when the pick was cancelled or is not this helper's. */
    public static Uri a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getData();
    }
}
