/*
 * Decides on each call to run() whether the agility bot should use an item from the inventory. It
 * first uses a stamina item when one is held, no stamina boost is active and run energy is below
 * 30. Otherwise it consumes an item once health falls to the configured stop level, or at any
 * health on the Ardougne course while boosted agility is below 90. Item names and action labels
 * come from a static string table filled once in the class initializer, which fills an integer
 * table of indices and limits first. If no suitable item is found, the plugin is stopped.
 */
package app.agility.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;
import gg.squire.plugins.agility.AgilityConfig;
import gg.squire.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.items.ItemQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Consuming")
public class ConsumingTask extends Task {
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;
    private static final Logger log = LoggerFactory.getLogger(ConsumingTask.class);

    @Inject
    public ConsumingTask(SquireAgilityPlugin plugin, AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        // Run energy is checked only when a stamina item is held and no boost is running; for
        // example, energy 25 with no boost triggers a drink, and energy 35 does not.
        if (hasStamina() && !Movement.isStaminaBoosted() && Movement.getRunEnergy() < 30) {
            // Interacts with the first item matched by a name prefix and reports the task as
            // having acted.
            Inventory.getFirst(i -> i.getName().startsWith(stringConstants[6])).interact(stringConstants[0]);
            return true;
        }
        // Computed once so that the health gate and the item choice below use the same answer.
        boolean ardougneAndLowAgility = isArdougneAndLowAgility();
        // Skips while health is above the configured stop level (unless the Ardougne rule applies)
        // or while the player is animating, so nothing is used in the middle of another action.
        if ((Combat.getHealthPercent() > config.stopAtHp() && !ardougneAndLowAgility) || Players.getLocal().isAnimating()) {
            return false;
        }
        // Pick the consumable by name filter or by inventory action, depending on the course check
        ItemQuery query = Inventory.query();
        query = ardougneAndLowAgility ? query.filter(i -> i.getName().toLowerCase().contains(stringConstants[5])) : query.actions(stringConstants[1]);
        // first() can yield null when nothing matched, which is handled below.
        Item consumable = query.results().first();
        // With nothing left to consume, the whole plugin is stopped through forceStop and the task
        // reports false.
        if (consumable == null) {
            Log.info(stringConstants[2]);
            plugin.forceStop();
            return false;
        }
        consumable.interact(stringConstants[3]);
        return true;
    }

    private boolean hasStamina() {
        return Inventory.contains(i -> i.getName().startsWith(stringConstants[4]));
    }

    /**
     * Tables are filled by the static initializer before any instance runs; run and hasStamina
     * read name fragments and action labels from stringConstants.
     */
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        // The integer table must come first because initStringConstants sizes its array and picks
        // its slots from intConstants.
        initIntConstants();
        initStringConstants();
    }
    private static void initIntConstants() {
        // Slots 1 to 4 hold 0 to 3 through string lengths, slot 5 holds the agility threshold 90,
        // slot 9 holds the string table size 7, and slot 10 holds the DES key length of 8 bytes.
        intConstants = new int[11];
        intConstants[0] = 30;
        intConstants[1] = "".length();
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 90;
        intConstants[6] = 4;
        intConstants[7] = 5;
        intConstants[8] = 6;
        intConstants[9] = 7;
        intConstants[10] = 8;
    }

    /**
     * Builds a DES key from the first 8 bytes of a digest of the password, then Base64-decodes the
     * data and deciphers it in mode 2 (Cipher.DECRYPT_MODE). Any exception is printed and null is
     * returned.
     */
    private static String decryptDes(String encryptedData, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init("  ".length(), key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same flow as decryptDes, but uses the whole digest as the key.
     */
    private static String decryptKeyed(String encryptedData, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init("  ".length(), key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data, then XORs each char with the key char at the same position modulo
     * the key length; with a 3-char key, the fourth data char reuses key char 0.
     */
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];

        for (char c: data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static void initStringConstants() {
        // Seven slots, indexed 0 to 6 through intConstants, are each filled once.
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decodeXor("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptKeyed("", "");
        stringConstants[intConstants[6]] = decryptKeyed("", "");
        stringConstants[intConstants[7]] = decodeXor("", "");
        stringConstants[intConstants[8]] = decryptKeyed("", "");
    }

    private boolean isArdougneAndLowAgility() {
        // Progressive mode uses the course chosen for the current level; otherwise the configured
        // course is used.
        final AgilityCourse agilityCourse = (config.progressive() ? AgilityCourse.getProgressiveCourse() : config.course());
        int n;
        // Boosted level counts, so a boost can lift the player past 90; for example, boosted 88 on
        // Ardougne gives n = 1, so the method returns true.
        if (agilityCourse == AgilityCourse.ARDOUGNE && Skills.getBoostedLevel(Skill.AGILITY) < intConstants[5]) {
            n = intConstants[2];
        } else {
            n = intConstants[1];
        }
        return n != 0;
    }
}
