/*
 * Casts a spell while the local player is moving and the session has a target: the Lunar imbue
 * spell when the imbue option is on, otherwise an alchemy spell on an inventory item when the alch
 * option is on. The injected plugin supplies the session, and the config supplies the options and
 * item ids. run returns true only after a cast is issued.
 */
package app.agility.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.plugins.agility.AgilityConfig;
import gg.squire.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Casting Spell", priority = 500)
public class CastSpellTask extends Task
{
	/**
	 * Decrypted once when the class loads; String.split reads it as a regular expression.
	 */
	private static final String ID_SEPARATOR = decrypt("BuwQ9RY6oSI=", "oUTqP");

	private final SquireAgilityPlugin plugin;
	private final AgilityConfig config;

	@Override
	public boolean run()
	{
		Player player = Players.getLocal();
		if (player == null || !player.isMoving())
		{
			return false;
		}

		if (plugin.getSession().getTarget() == null)
		{
			return false;
		}

		// For either of these two animation ids the task pauses with sleep(3) before it casts.
		if (player.getAnimation() == 713 || player.getAnimation() == 712)
		{
			sleep(3);
		}

		// Imbue is checked first, so with both options on only imbue runs in a given call.
		if (config.imbue())
		{
			return castImbue();
		}

		if (config.alch())
		{
			return castAlchemy();
		}

		return false;
	}

	private boolean castAlchemy()
	{
		if (plugin.getSession() == null)
		{
			return false;
		}
		
		String alchIds = config.alchIds();
		Item item;

		// With no ids configured, the first noted item in the inventory is used.
		if (alchIds.isEmpty())
		{
			item = Inventory.getFirst(Item::isNoted);
		}
		else
		{
			// An entry that is not an integer, such as the empty text between two adjacent
			// separators, makes parseInt throw NumberFormatException, and nothing here catches it.
			String[] arr = alchIds.split(ID_SEPARATOR);
			int[] ints = new int[arr.length];
			for (int i = 0; i < arr.length; i++)
			{
				ints[i] = Integer.parseInt(arr[i]);
			}
			item = Inventory.getFirst(ints);
		}

		if (item == null)
		{
			return false;
		}

		// Uses the boosted level, so a base of 53 with a boost of 2 reaches 55 and picks high
		// alchemy, while 54 picks low alchemy.
		SpellBook.Standard spell = Skills.getBoostedLevel(Skill.MAGIC) >= 55
			? SpellBook.Standard.HIGH_LEVEL_ALCHEMY
			: SpellBook.Standard.LOW_LEVEL_ALCHEMY;

		if (!Magic.canCast(spell))
		{
			return false;
		}

		Magic.cast(spell, item);
		return true;
	}

	private boolean castImbue()
	{
		// Casts only while this varbit reads zero.
		if (Vars.getBit(5438) != 0)
		{
			return false;
		}
		Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);
		return true;
	}

	// Decodes Base64 text encrypted with DES, keyed by the first 8 bytes of the key's MD5 digest.
	private static String decrypt(String data, String key)
	{
		try
		{
			// MD5 gives 16 bytes, and copyOf keeps the first 8 as the DES key.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Inject
	public CastSpellTask(SquireAgilityPlugin plugin, AgilityConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}
}
