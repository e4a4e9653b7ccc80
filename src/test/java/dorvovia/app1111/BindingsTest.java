/*
 * Inflates each listed view-binding class through reflection into a throwaway FrameLayout and
 * checks that every public field of the binding is filled. It then clears the id of one child view
 * and expects bind to reject the root with a message that names that id. The activity from
 * TestSupport.start only supplies the context, inflater and resources, and TestSupport.reset runs
 * before the test.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.databinding.*;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Before
    public void setUp() {
        // Runs before the activity starts, so the test begins from TestSupport's reset state.
        TestSupport.reset();
    }

    @Test
    public void everyBindingInflatesWholeAndNamesAMissingView() throws Exception {
        MainActivity activity = TestSupport.start("100001");
        Class<?>[] classes = {CompanyDetailLayoutBinding.class, FragmentEditSelfImprovementBinding.class,
                FragmentResumeDetailBinding.class, FragmentSelfImprovementAttachmentLinkBinding.class,
                FragmentSelfImprovementListBinding.class, ListSearchCompanyItemBinding.class,
                ListSearchJobItemBinding.class, OtherJobListBinding.class, ViewSelfImprovementItemBinding.class};
        for (Class<?> c : classes) {
            FrameLayout parent = new FrameLayout(activity);
            // inflate is static, so invoke gets null as its receiver. attachToParent is true,
            // which is why the root must turn up as the parent's first child.
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, activity.getLayoutInflater(), parent, true);
            View root = binding.getRoot();
            assertSame(c.getSimpleName(), root, parent.getChildAt(0));
            View victim = null;
            // getFields returns only public fields, which are the generated view references and
            // included bindings. An included binding must also have a root.
            for (Field f : c.getFields()) {
                Object v = f.get(binding);
                assertNotNull(c.getSimpleName() + "." + f.getName(), v);
                if (v instanceof ViewBinding) assertNotNull(((ViewBinding) v).getRoot());
                // The first field view that is not the root becomes the victim. Each class must
                // have one, or victim.getId() below throws NullPointerException.
                if (victim == null && v instanceof View && v != root) victim = (View) v;
            }
            String name = activity.getResources().getResourceEntryName(victim.getId());
            // With its id cleared, bind's lookup for that id finds nothing. The exception thrown
            // inside the static call reaches the test wrapped in InvocationTargetException, so its
            // cause carries the message, which takes the "package:id/name" form.
            victim.setId(View.NO_ID);
            try {
                c.getMethod("bind", View.class).invoke(null, root);
                fail(c.getSimpleName() + " bound without " + name);
            } catch (InvocationTargetException e) {
                assertEquals("Missing required view with ID: dorvovia.app1111:id/" + name,
                        e.getCause().getMessage());
            }
        }
    }
}
