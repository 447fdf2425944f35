/*
 * Casts Camelot Teleport through its spellbook widget. It does this only when the configured
 * course is Seers' Village, the teleport option is on, and the player is idle on plane 0 within 5
 * tiles of a fixed point. Each failed guard returns false without acting.
 */
package app.agility.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Using seers teleport", priority = 100, blocking = true)
public class SeersTeleportTask extends Task
{
	/**
	 * Decrypted once at class load and passed to Widget.interact as the menu action.
	 */
	private static final String TELEPORT_ACTION = decrypt("0xJmsQjimSk=", "hHOPp");

	private final AgilityConfig config;

	@Override
	public boolean run()
	{
		if (config.course() != AgilityCourse.SEERS_VILLAGE)
		{
			return false;
		}

		if (!config.seersTeleport())
		{
			return false;
		}

		Player player = Players.getLocal();
		if (player == null || player.isAnimating())
		{
			return false;
		}

		// The plane is checked here because distanceTo2D below compares only x and y.
		if (player.getPlane() != 0)
		{
			return false;
		}

		// For example, a player at (2710, 3462) is 5 tiles away and passes, while one at (2711,
		// 3462) is 6 away and returns false.
		if (player.getWorldLocation().distanceTo2D(new WorldPoint(2705, 3462, 0)) > 5)
		{
			return false;
		}

		Widget teleport = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());
		// Null when the widget is not available.
		if (teleport == null)
		{
			return false;
		}

		teleport.interact(TELEPORT_ACTION);

		return true;
	}

	// Decodes Base64 text encrypted with Blowfish, keyed by the key's MD5 digest.
	private static String decrypt(String data, String key)
	{
		try
		{
			// The full 16-byte MD5 digest is the Blowfish key.
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure prints the trace and returns null.
			e.printStackTrace();
			return null;
		}
	}

	@Inject
	public SeersTeleportTask(AgilityConfig config)
	{
		this.config = config;
	}
}
