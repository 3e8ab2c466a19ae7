// Stand-in for the game (host; no registry serves it): a task that picks a target for its owner.
package unnamed;

public abstract class pw extends om
{
	protected ng d;
	protected float e;
	protected boolean f;
	
	public pw(ng owner, float distance, boolean checkSight, boolean fourthFlag)
	{
		d = owner;
		e = distance;
		f = checkSight;
	}
	
	protected boolean a(ng candidate, boolean unused)
	{
		return candidate != null && candidate != d && d.e(candidate) <= e * e && (!f || d.n(candidate));
	}
}
