// Stand-in for the game (host; no registry serves it): an arrow; a is its pickup state
// (0: it cannot be picked up).
package unnamed;

public class ss extends mp
{
	public int a = 1;
	
	public ss(aab world)
	{
		super(world);
		O = P = 0.5F;
	}
}
