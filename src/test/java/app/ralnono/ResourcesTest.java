/*
 * Robolectric tests check the generated R class against the app's resources: each declared id must
 * resolve to its own type and field name and load through the getter for that type, and the
 * manifest must give the application its label, icon and theme.
 */
package app.ralnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  @Test
  public void everyIdResolvesToItsTypeAndNameAndLoads() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style field names use underscores where the resource name has dots, so they are turned
        // back into dots before comparing.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("app.ralnono:" + kind + "/" + name, res.getResourceName(id));
        switch (kind) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "string": assertNotNull(res.getString(id)); break;
          case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
          case "raw": try (InputStream in = res.openRawResource(id)) { in.readAllBytes(); } break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // A resource type with no case here fails the test.
          default: throw new AssertionError("unexpected type " + type);
        }
        count++;
      }
    }
    // The total across all R types, so adding or removing any resource changes it.
    assertEquals(65, count);
  }

  @Test
  public void applicationTakesItsLabelIconAndThemeFromTheManifest() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("ralnono", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
