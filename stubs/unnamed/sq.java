// Stand-in for the game (host; no registry serves it): a player.
package unnamed;

public class sq extends ng
{
	public sq(aab world)
	{
		super(world);
	}
}
