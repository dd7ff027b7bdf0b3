/*
 * Tests the lookup tables and SpellIndex's weighted pick on their own. The pick is driven with
 * explicit rolls over a hand-built spell array, and the shipped tables are probed at keys below,
 * between, on and above their rows.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/** The lookups and the weighted pick that a spell book is drawn from. */
class TablesTest {
	@Test
	void weightedPickSkipsZeroWeightsAndPicksEachSpellByItsWeight() throws IOException {
		SpellIndex index = new SpellIndex();
		// Code X has no weight row, and the level 2 spell must be skipped when picking from level
		// 1.
		index.array = new Spell[] {new Spell(new String[] {"1", "X", "Zero"}),
				new Spell(new String[] {"1", "C", "Common"}),
				new Spell(new String[] {"2", "R", "Other level"}),
				new Spell(new String[] {"1", "U", "Uncommon"})};
		String picks = "";
		// Level 1 weighs 0 + 8 + 4 = 12, so rolls 1 to 8 land on Common and 9 to 12 on Uncommon,
		// in array order.
		for (int roll = 1; roll <= 12; ++roll) picks += index.getSpellByWeight(1, roll).getName().charAt(0);
		assertEquals("CCCCCCCCUUUU", picks);
	}
	@Test
	void unknownCodeWeighsZeroAndNegativeWeightClampsToZero() {
		assertEquals(0, FreqWeightTable.getInstance().getWeight('X'));
		// A negative weight in a row is stored as 0.
		assertEquals(0, new FreqWeight(new String[] {"V", "-3"}).getWeight());
	}
	@Test
	void intelligenceUsesLastKeyAtOrBelowElseFirstRow() {
		IntTable table = IntTable.getInstance();
		assertEquals(4, table.getMinSpells(3)); // Below every key.
		assertEquals(7, table.getMaxSpells(11)); // Between keys 10 and 13.
		assertEquals(9, table.getMaxSpells(13)); // On a key.
		assertEquals(10, table.getMinSpells(25)); // Above every key.
	}
	@Test
	void maxSpellLevelCountsThresholdsReached() {
		LevelAccessTable table = LevelAccessTable.getInstance();
		assertArrayEquals(new int[] {0, 1, 1, 2, 5, 5, 6, 9},
				IntStream.of(0, 1, 2, 3, 9, 11, 12, 18).map(table::getMaxSpellLevel).toArray());
	}
}
