// Stand-in for the support library's AppCompatActivity, which no registry serves:
// the real support-v4 FragmentActivity under the name the app's screens extend.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity, unlike the library's class.
 */
public class AppCompatActivity extends FragmentActivity {
}
