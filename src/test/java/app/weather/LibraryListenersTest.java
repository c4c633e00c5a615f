/*
 * Exercises listeners that Material components attach to plain views. The clear-text end icon
 * empties its field and hides itself, and the password end icon toggles masking without moving the
 * caret. A Chip forwards check changes only once a listener has been set on it.
 */
package app.weather;

import static org.junit.Assert.*;

import android.app.Application;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryListenersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void clearTextIconClearsTheFieldAndHidesItself() {
        EditText field = new EditText(context);
        field.setText("London");
        ImageButton icon = new ImageButton(context);
        // Constructing the delegate wires its click handling onto icon; nothing needs to be laid
        // out for it to work.
        ClearTextEndIconDelegate delegate = new ClearTextEndIconDelegate(field, icon);
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        delegate.editText = null;
        // The test passes if this click does not throw.
        icon.performClick(); // no field: nothing to do
    }

    @Test
    public void passwordIconTogglesMaskingAndKeepsTheCaret() {
        EditText field = new EditText(context);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Caret placed after "sec", so the test can check it survives both transformation swaps.
        field.setSelection(3);
        ImageButton icon = new ImageButton(context);
        new PasswordToggleEndIconDelegate(field, icon);
        icon.performClick();
        // A null transformation shows plain text, and the icon's selected state tracks the
        // unmasked state.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isSelected());
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(icon.isSelected());
    }

    @Test
    public void chipForwardsCheckChangesOnlyToASetListener() {
        Chip chip = new Chip(context);
        // A change made before any listener exists is not recorded later and does not throw.
        chip.setChecked(true); // no listener yet
        List<Boolean> changes = new ArrayList<>();
        chip.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            assertSame(chip, button);
            changes.add(checked);
        });
        chip.setChecked(false);
        // Only the later change arrives, with the chip itself as the button.
        assertEquals(List.of(false), changes);
    }
}
