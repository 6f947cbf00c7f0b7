package eu.obdenia.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.obdenia.app.R;

/** The aapt-built resources give the layouts that the project's binding classes bind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    @Test
    public void loadingViewBindsItsViewsFromTheBuiltLayout() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        LoadingViewBinding binding = LoadingViewBinding.inflate(LayoutInflater.from(app), parent);
        assertNotNull(binding.progressBar);
        assertEquals(R.id.text, binding.text.getId());
        assertEquals("eu.obdenia.app:layout/loading_view", app.getResources().getResourceName(R.layout.loading_view));
    }
}
