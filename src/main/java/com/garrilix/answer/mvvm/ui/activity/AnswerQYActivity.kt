/*
 * Hosts the idiom question fragment as the whole content of its own activity.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.fragment.AnswerIdiomNewFragment

/** The thousand-yuan challenge's questions: the question screen in its own activity. */
class AnswerQYActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on the first creation; after a recreation the fragment manager restores the
        // fragment, so no second copy is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AnswerIdiomNewFragment()).commit()
        }
    }
}
