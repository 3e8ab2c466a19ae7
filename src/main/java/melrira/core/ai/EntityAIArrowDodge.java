/*
 * Holds the state for an entity movement routine built on om. a() reads the first ss near the
 * dodger, picks a point with pz.b, and keeps a path to it only if that point is not closer to the
 * ss than the dodger is. c() starts that path at farSpeed. e() then switches between nearSpeed and
 * farSpeed by distance, and d() clears the stored ss.
 */
package melrira.core.ai;

import java.util.List;

import unnamed.aji;
import unnamed.arc;
import unnamed.nr;
import unnamed.om;
import unnamed.px;
import unnamed.pz;
import unnamed.ss;

public class EntityAIArrowDodge extends om
{
	private nr dodger;
	private ss arrow;
	private aji path;
	private px pathNavigator;
	
	private float maxHorizontal;
	private float maxVertical;
	private float nearSpeed;
	private float farSpeed;
	
	public EntityAIArrowDodge(nr entity, float maxHor, float maxVert, float nearSpeed, float farSpeed)
	{
		dodger = entity;
		pathNavigator = entity.aC();
		
		maxHorizontal = maxHor;
		maxVertical = maxVert;
		
		this.nearSpeed = nearSpeed;
		this.farSpeed = farSpeed;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean a()
	{
		// The query box is grown by maxHorizontal on both horizontal axes and by maxVertical on
		// the vertical one.
		List arrows = dodger.q.a(ss.class, dodger.E.b(maxHorizontal, maxVertical, maxHorizontal));
		
		if(arrows.isEmpty())
		{
			return false;
		}
		
		// Only the first list entry is examined; if it fails a later check, the rest are not
		// tried.
		arrow = (ss) arrows.get(0);
		
		if(arrow.a == 0)
		{
			return false;
		}
		
		arc target = pz.b(dodger, 5, 7, dodger.q.U().a(arrow.u, arrow.v, arrow.w));
		
		// A point is rejected if its arrow.e value is below the dodger's own, so the chosen spot
		// is never closer to the ss than where the dodger stands.
		if(target != null && !(arrow.e(target.c, target.d, target.e) < arrow.e(dodger)))
		{
			path = pathNavigator.a(target.c, target.d, target.e);
			return path == null ? false : path.b(target);
		}
		
		return false;
	}
	
	@Override
	public boolean b()
	{
		return !pathNavigator.f();
	}
	
	@Override
	public void c()
	{
		pathNavigator.a(path, farSpeed);
	}
	
	@Override
	public void d()
	{
		// Clearing arrow means e() relies on a() having set it again before it runs.
		arrow = null;
	}
	
	@Override
	public void e()
	{
		// The threshold is 49.0 on the value from dodger.e(arrow): below it nearSpeed is applied,
		// otherwise farSpeed, the same speed c() started with.
		if(dodger.e(arrow) < 49.0)
		{
			dodger.aC().a(nearSpeed);
		}
		else
		{
			dodger.aC().a(farSpeed);
		}
	}
}
