// Stand-in for the game (host; no registry serves it): a creature.
package unnamed;

public class nr extends ng
{
	public nr(aab world)
	{
		super(world);
	}
}
