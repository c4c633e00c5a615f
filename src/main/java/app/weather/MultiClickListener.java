/*
 * Handles clicks for several kinds of target, choosing the behavior by the action code and casting
 * the stored Object to the type that case expects. A target of any other type throws
 * ClassCastException. Code 0 returns from the radar screen to the main activity. Codes 2 and 3
 * clear a text field or show and hide a dropdown. Any other code toggles password masking on a
 * text field, keeping the cursor where it was.
 */
package app.weather;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.RadarActivity;

/**
 * Both fields are set once in the constructor, so an instance always performs the same case.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Despite its name this is any target object; only case 0 expects an activity.
     */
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
                    // CLEAR_TOP with SINGLE_TOP reuses an existing main activity on the back
                    // stack, closing what sits above it, rather than starting another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    radarActivity.startActivity(intent);
                    // Finishing the radar activity removes it even when it was not above the main
                    // activity in the stack.
                    radarActivity.finish();
                    break;

                case 1:
                    ((MaterialDatePicker) this.activity).toggleInputMode();
                    throw null;

                case 2:

                    ClearTextEndIconDelegate endIconDelegate = (ClearTextEndIconDelegate) this.activity;
                    EditText editText = endIconDelegate.editText;
                    // The text is cleared only when the field and its text exist. The icon state
                    // is refreshed whenever the field exists.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        endIconDelegate.refreshIconState();
                    }
                    break;

                case 3:

                    ((DropdownMenuEndIconDelegate) this.activity).showHideDropdown();
                    break;

                default: // visibilityListener

                    PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) this.activity;
                    TextView textView = passwordDelegate.editText;
                    if (textView != null) {
                        // The cursor end is read before the transformation changes and restored
                        // afterwards; a value of -1, meaning no selection, is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordDelegate.editText;
                        // Masked text is shown in plain form; plain text, or any other
                        // transformation, is masked.
                        if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            passwordDelegate.editText.setTransformationMethod(null);
                        } else {
                            passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordDelegate.editText.setSelection(selectionEnd);
                        }
                        // The icon is refreshed after the mask changes so it matches the new
                        // state.
                        passwordDelegate.refreshIconState();
                    }
                    break;
            }
        }
    }
