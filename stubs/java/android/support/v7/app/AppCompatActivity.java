// Stand-in for the Android Support Library (pre-AndroidX, served only by Google's Maven): uCrop 2.2.0
// (served) builds its crop screen on it. Its AndroidX successor under the old name.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
