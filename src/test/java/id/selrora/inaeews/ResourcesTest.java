/*
 * Robolectric tests that check the app's generated resource constants against its packaged
 * resources. One test walks every nested class of R by reflection, maps each id back to its type
 * and name, and then loads it. The others check that a Coil id works as a view tag and that the
 * manifest's label, icon and theme match the expected constants.
 */
package id.selrora.inaeews;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyConstantLoadsItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The fields are static, so getInt reads each id with a null receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "raw": res.openRawResource(id).close(); break;
          case "string": res.getString(id); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // Any other type, such as drawable or mipmap, loads as a drawable, and a failed load
          // throws and fails the test.
          default: res.getDrawable(id, null);
        }
      }
    }
  }

  @Test
  public void coilRequestManagerIsAViewTagKey() {
    int id = coil3.core.R.id.coil3_request_manager;
    // The library id resolves under this app's package name.
    assertEquals("id.selrora.inaeews:id/coil3_request_manager", res.getResourceName(id));
    View view = new View(app);
    view.setTag(id, "manager");
    assertEquals("manager", view.getTag(id));
  }

  @Test
  public void hostStartsTheApplicationFromTheManifest() {
    assertEquals("id.selrora.inaeews", app.getPackageName());
    assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }
}
