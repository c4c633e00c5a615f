package app.weather;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.RadarActivity;

/**
 * action picks the behaviour, and activity must have the type that the chosen case casts to.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final Object activity;
    public final int action;

    public MultiClickListener(Object activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override public final void onClick(View view) {

            switch (action) {

                case 0: // backButtonListener

                    RadarActivity radarActivity = (RadarActivity) this.activity;
                    Intent intent = new Intent(radarActivity, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops anything
                    // above it. The radar screen is then finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    radarActivity.startActivity(intent);
                    radarActivity.finish();
                    break;

                case 1:
                    ((com.google.android.material.datepicker.m_2) this.activity).O();
                    throw null;

                case 2:

                    n2.d_2 endIconDelegate = (n2.d_2) this.activity;
                    EditText editText = endIconDelegate.i;
                    // The text is cleared only when the field and its text exist. q() runs
                    // whenever the field exists.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        endIconDelegate.q();
                    }
                    break;

                case 3:

                    ((n2.j_2) this.activity).u();
                    break;

                default: // visibilityListener

                    n2.t_2 passwordDelegate = (n2.t_2) this.activity;
                    TextView textView = passwordDelegate.f;
                    if (textView != null) {
                        // The caret position is read before toggling and restored after. A value
                        // of -1 means no selection and is skipped.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordDelegate.f;
                        // Toggles between masked and plain text.
                        if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            passwordDelegate.f.setTransformationMethod(null);
                        } else {
                            passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordDelegate.f.setSelection(selectionEnd);
                        }
                        passwordDelegate.q();
                    }
                    break;
            }
        }
    }
