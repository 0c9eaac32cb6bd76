/*
 * Plain Activity subclass that adds no behaviour of its own.
 */
package app.base.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
