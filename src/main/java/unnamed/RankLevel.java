/*
 * Defines rank levels, each a number with a tie-break flag, and orders them with isAtOrBelow.
 * VALUES lists twelve of them, levels 0 to 10 in order, with 10 appearing twice, once for each
 * flag value; five are also named constants.
 */
package unnamed;

public final class RankLevel
{
  public static final RankLevel LOWEST;
  public static final RankLevel LOW;
  public static final RankLevel MEDIUM;
  public static final RankLevel HIGH;
  public static final RankLevel HIGHEST;

  public static final RankLevel[] VALUES;

  public final int level;

  public final boolean tieBreak;

  public RankLevel(int level, boolean tieBreak)
  {
    this.level = level;
    this.tieBreak = tieBreak;
  }

  static
  {
    LOWEST = new RankLevel(0, false);
    RankLevel level1 = new RankLevel(1, true);
    LOW = new RankLevel(2, false);
    RankLevel level3 = new RankLevel(3, true);
    MEDIUM = new RankLevel(4, false);
    RankLevel level5 = new RankLevel(5, true);
    HIGH = new RankLevel(6, false);
    RankLevel level7 = new RankLevel(7, true);
    RankLevel level8 = new RankLevel(8, false);
    HIGHEST = new RankLevel(9, true);

    VALUES = new RankLevel[] { LOWEST, level1, LOW, level3, MEDIUM, level5, HIGH, level7, level8, HIGHEST,
        new RankLevel(10, false), new RankLevel(10, true) };
  }

  // True when this level is below the other one, or equal to it and either not tie-breaking or HIGHEST
  public final boolean isAtOrBelow(RankLevel other) {
    int otherLevel = other.level;
    if (this.level < otherLevel) {
      return true;
    }
    // HIGH (6, no flag) against any level 6 gives true; level 7 with its flag against another 7
    // gives false; HIGHEST is matched by reference, so a separately made RankLevel(9, true) gives
    // false against 9.
    return ((!this.tieBreak) || (HIGHEST == this)) && (this.level == otherLevel);
  }
}
