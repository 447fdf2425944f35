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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Using Portal", blocking = true, priority = 100)
public class PortalTask extends Task {
  private final AgilityConfig config;

  @Inject
  public PortalTask(AgilityConfig config) {
    this.config = config;
  }

  public boolean run() {
    if (config.course() != AgilityCourse.PRIFDDINAS) {
      return false;
    }

    Player local = Players.getLocal();
    if (local == null || local.isAnimating()) {
      return false;
    }

    TileObject portal = TileObjects.getNearest((tileObject) -> tileObject.getName().equals(stringConstants[1]) &&
            tileObject.hasAction(stringConstants[2]));
    if (portal == null) {
      return false;
    }

    if (!Movement.shouldWalk()) {
      return true;
    }
    portal.interact(stringConstants[0]);
    return true;
  }

  private static int[] intConstants;

  private static String[] stringConstants;

  static {
    initIntConstants();
    initStrings();
  }

  private static void initIntConstants() {
    intConstants = new int[5];
    intConstants[0] = 0;
    intConstants[1] = 1;
    intConstants[2] = 2;
    intConstants[3] = 3;
    intConstants[4] = 8;
  }

  private static void initStrings() {
    stringConstants = new String[intConstants[3]];
    stringConstants[intConstants[0]] = decryptAes("", "");
    stringConstants[intConstants[1]] = decodeXor("", "");
    stringConstants[intConstants[2]] = decryptDes("", "");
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
              MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[2], key);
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
      cipher.init(intConstants[2], key);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
