import java.util.ArrayList;
import java.util.Collections;

/** The purpose of a Spellbook object is to populate itself with semi-randomized 
 * spell lists. The number of spells per level falls evenly from the maximum to
 * the minimum given by the wizard's intelligence, capped by the number of spells
 * of nonzero weight at that level in the SpellIndex. Which spells comprise each
 * level is randomized according to weighted rarity, although there is no
 * guarantee of every/any spell. Non-randomized elements are the number of
 * spells per level and the range of the highest spell level.
 * 
 * @see SpellIndex  
 * @see IntTable 
 * @see Spell  
 */

public class Spellbook {
  int wizLevel, wizIntel;
  ArrayList<ArrayList<Spell>> spellList;
  Spellbook(int level, int intel) {
	  wizLevel = level;
	  wizIntel = intel;
	  addAllSpellLevels();
  }
  /** Add all spells per level. */
  void addAllSpellLevels() {
	  spellList = new ArrayList<ArrayList<Spell>>();
	  int maxLevel = computeMaxLevel();
	  int minSpells = IntTable.getInstance().getMinSpells(wizIntel);
      int maxSpells = IntTable.getInstance().getMaxSpells(wizIntel);
      // The count falls evenly from maxSpells at level 1 toward minSpells at maxLevel, truncated
      // per level. For example, max 5, min 2 and 3 levels give 5, 3, 2. With maxLevel 1 the
      // divisor would be 0, so level 1 is filled using maxSpells.
      for (int level = 1; level <= maxLevel; ++level) {
    	  addOneSpellLevel(level,maxLevel == 1 ? maxSpells
    			  : minSpells + (maxSpells - minSpells) * (maxLevel - level) / (maxLevel - 1));
      }
  }
  /** Choose random spells of the given level by frequency weight, excluding
   * any spell of weight 0, and add each to the wizard's spell list of the
   * given level unless it has already been added. Repeat until num spells,
   * at most the number of spells of positive weight, have been added. */
  void addOneSpellLevel(int level, int num) {
	  ArrayList<Spell> newLevel = new ArrayList<Spell>();
	  SpellIndex index = SpellIndex.getInstance();
	  // Capping at the number of positive-weight spells keeps the redraw loop below from asking
	  // for more distinct spells than can be drawn.
	  num = Math.min(num,index.getPositiveWeights(level));
	  int sumWeight = index.getSumWeight(level);
	  for (int i = 0; i < num; ++i) {
		  Spell spell;
		  do {
			int roll = Dice.roll(sumWeight);
			spell = index.getSpellByWeight(level,roll);
		  } while (newLevel.contains(spell));
		  newLevel.add(spell);
	  }
	  Collections.sort(newLevel);
	  // Lists are added in level order, so index level - 1 holds that level, which levelToString
	  // relies on.
	  spellList.add(newLevel);
  }
  /** Before adding any spells, first compute the highest level spells
   * the mage can cast and the highest level spell defined for game play,
   * and take the lesser of the two. */
  int computeMaxLevel() {
      int maxTable = SpellIndex.getInstance().getMaxLevel();
      // A wizard below every threshold gets 0 levels and an empty book.
      int maxWizard = LevelAccessTable.getInstance().getMaxSpellLevel(wizLevel);
      return Math.min(maxTable,maxWizard);
  }
  /** Comma-separated names of the spells at the given level. */
  public String levelToString(int level) {
	  String s = "";
	  ArrayList<Spell> list = spellList.get(level - 1);
	  for (int i = 0; i < list.size(); ++i) {
		  s += list.get(i).getName();
		  if (i < list.size() - 1) s += ", ";
	  }
	  return s; 
  }
  public String toString() {
	  String s = "";
	  for (int level = 1; level <= spellList.size(); ++level) {
	     s += ordinalDesc(level) + ": ";
		 s += levelToString(level);
		 if (level < spellList.size()) s += "; ";
	  }
	  s += ".";
	  return s; 
  }
  String ordinalDesc(int num) {
	  switch (num) {
	  case 1: return "1st";
	  case 2: return "2nd";
	  case 3: return "3rd";
	  default: return num + "th";
	  }
  }
  public static void main(String[] args) {
	  Dice.initialize();
	  Spellbook book = new Spellbook(6,9);
	  System.out.println(book);
  }
}
