/*
 * Tests the electric presenter with a view stub that logs loading calls. It logs each rendered
 * list as its size followed by the value of its third row. The device has battery level, low-power
 * tip, tip bounds and charging data points. Rendering happens in the constructor, and a staged tip
 * level is written by refreshPower and then rendered again.
 */
package unnamed;


import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.old.panelmore.view.ICameraElectricView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ElectricPresenterTest extends PageFixture {

    private final StringBuilder log = new StringBuilder();

    @Test
    public void rendersAtOnceAndWritesTheStagedLevelThenRerenders() {
        device("e1", "battery_percentage", 80, "low_power_tip", 20,
            "low_power_tip_min", 10, "low_power_tip_max", 50, "battery_charging", true);
        ElectricPresenter presenter = new ElectricPresenter(ctx,
            new ICameraElectricView() {
                public void showLoading() { log.append("show "); }
                public void hideLoading() { log.append("hide "); }
                public void a(List<IDisplayableItem> items) {
                    NormaItem tip = (NormaItem) items.get(2);
                    log.append(items.size()).append(tip.getValue()).append(" ");
                }
                public void d() { log.append("d"); }
            }, "e1");
        // Four rows with the tip 20 shown as "20%", rendered before any message is drained.
        assertEquals("420% ", log.toString());

        // The level 30 is staged first, then sent by refreshPower; msgs() idles the looper so the
        // answer renders "30%" and then calls d().
        presenter.setPowerMode(30);
        presenter.refreshPower();
        msgs();
        assertEquals("420% show hide 430% d", log.toString());
        presenter.onDestroy();
    }
}
