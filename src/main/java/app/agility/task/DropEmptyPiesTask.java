/*
 * Drops every pie dish in the inventory whenever one is present, and reports true only when it
 * acted.
 */
package app.agility.task;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Dropping empty pies")
public class DropEmptyPiesTask extends Task {
    private static final Logger log = LoggerFactory.getLogger(DropEmptyPiesTask.class);

    /**
     * Item id used both for the presence check and for the drop.
     */
    private static final int PIE_DISH = 2313;

    @Override
    public boolean run() {
        if (!Inventory.contains(PIE_DISH)) {
            return false;
        }
        Inventory.dropAll(PIE_DISH);

        return true;
    }

}
