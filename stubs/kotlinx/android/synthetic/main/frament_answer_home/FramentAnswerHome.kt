// Stand-in for the removed kotlin-android-extensions plugin: keeps the page's synthetic import
// compiling, with a plain look-up by id.
package kotlinx.android.synthetic.main.frament_answer_home

import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.answer.R

/**
 * With no view, requireView throws here, while the plugin's lookup gave null.
 */
val Fragment.iv_start_up: View get() = requireView().findViewById(R.id.iv_start_up)
