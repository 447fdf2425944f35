package app.agility.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.query.entities.TileItemQuery;
import net.unethicalite.api.query.results.SceneEntityQueryResults;

@TaskDesc(name = "Looting marks", blocking = true, priority = 1000)
public class LootingTask extends Task {
  private final AgilityConfig config;

  @Inject
  public LootingTask(AgilityConfig config) {
    this.config = config;
  }

  public boolean run() {
    Player local = Players.getLocal();
    if (local == null || local.isAnimating()) {
      return false;
    }

    boolean hasMarksInInv =
        Inventory.getFirst(intConstants[2]) != null;
    boolean hasActionItemsInInv = Inventory.getFirst(i ->
            i.hasAction(stringConstants[4])) != null;

    if (Inventory.isFull() && !hasMarksInInv && !hasActionItemsInInv) {
      return false;
    }

    TileItem nearestLoot = findNearestLoot(local.getPlane());
    if (nearestLoot == null) {
      return false;
    }

    if (local.isMoving()) {
      return true;
    }

    TileItem sameTile = TileItems.getNearest(i ->
            i.getWorldLocation().equals(nearestLoot.getWorldLocation()) &&
                i.getName().equals(stringConstants[3]));

    if (sameTile != null) {
      sameTile.interact(stringConstants[0]);
      return true;
    }

    if (!isStackingCourse()) {
      nearestLoot.interact(stringConstants[1]);
      return true;
    }

    if (nearestLoot.getQuantity() >= config.markLootAmount()) {
      nearestLoot.interact(stringConstants[2]);
      return true;
    }

    return false;
  }

  // Courses on which marks are left to stack until the configured amount is reached.
  private boolean isStackingCourse() {
    AgilityCourse course = config.progressive()
            ? AgilityCourse.getProgressiveCourse()
            : config.course();

    return course == AgilityCourse.ARDOUGNE
            || course == AgilityCourse.POLLNIVNEACH;
  }


  private TileItem findNearestLoot(int plane) {
    TileItemQuery query = TileItems.query()
            .filter(i -> i.getPlane() == plane)
            .filter(i -> i.getId() == intConstants[2]);

    SceneEntityQueryResults<TileItem> lootResults = query.filter(Reachable::isInteractable).results();

    return lootResults.nearest();
  }


  private static String[] stringConstants;

  private static int[] intConstants;

  static {
    initIntConstants();
    initStrings();
  }

  private static void initIntConstants() {
    intConstants = new int[8];
    intConstants[0] = 0;
    intConstants[1] = 1;
    intConstants[2] = 11849;
    intConstants[3] = 2;
    intConstants[4] = 3;
    intConstants[5] = 4;
    intConstants[6] = 5;
    intConstants[7] = 8;
  }

  private static void initStrings() {
    stringConstants = new String[intConstants[6]];
    stringConstants[intConstants[0]] = decodeXor("", "");
    stringConstants[intConstants[1]] = decryptDes("", "");
    stringConstants[intConstants[3]] = decryptAes("", "");
    stringConstants[intConstants[4]] = decryptDes("", "");
    stringConstants[intConstants[5]] = decryptDes("", "");
  }

  private static String decodeXor(String data, String key) {
    data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intConstants[0];
    for (char c : data.toCharArray()) {
      builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    }
    return builder.toString();
  }

  private static String decryptDes(String encryptedData, String password) {
    try {
      SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
              MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[3], key);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String decryptAes(String encryptedData, String password) {
    try {
      SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[3], key);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
