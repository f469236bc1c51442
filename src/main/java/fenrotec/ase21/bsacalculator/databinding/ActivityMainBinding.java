/*
 * Gives typed access to the views of the activity_main layout. inflate builds the layout without a
 * parent and looks up each view by id once, so the caller must attach getRoot to the window
 * itself.
 */
package fenrotec.ase21.bsacalculator.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import fenrotec.ase21.bsacalculator.R;

public final class ActivityMainBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final TextView duBoisResultTextView;

  public final EditText heightEditText;

  public final EditText massEditText;

  public final TextView moslerResult;

  private ActivityMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout has no view with that id.
    this.adContainer = rootView.findViewById(R.id.adContainer);
    this.duBoisResultTextView = rootView.findViewById(R.id.duBoisResultTextView);
    this.heightEditText = rootView.findViewById(R.id.heightEditText);
    this.massEditText = rootView.findViewById(R.id.massEditText);
    this.moslerResult = rootView.findViewById(R.id.moslerResult);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityMainBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
