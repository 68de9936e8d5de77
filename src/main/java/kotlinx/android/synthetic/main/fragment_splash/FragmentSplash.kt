package kotlinx.android.synthetic.main.fragment_splash

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.rallazo3.R

// Views of the layout fragment_splash, looked up by id in the fragment's view.

val Fragment.progressbar: ProgressBar
    get() = requireView().findViewById(R.id.progressbar)

val Fragment.flover: View
    get() = requireView().findViewById(R.id.flover)
