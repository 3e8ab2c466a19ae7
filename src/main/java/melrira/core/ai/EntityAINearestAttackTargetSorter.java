/*
 * Orders mp entities by the value origin.e gives for each, smallest first.
 * EntityAINearestAttackTarget uses it to rank candidates.
 */
package melrira.core.ai;

import java.util.Comparator;

import unnamed.mp;

public class EntityAINearestAttackTargetSorter implements Comparator
{
	private mp origin;
	
	public EntityAINearestAttackTargetSorter(mp origin)
	{
		this.origin = origin;
	}
	
	public int compareDistanceSq(mp first, mp second)
	{
		double distance1 = origin.e(first);
		double distance2 = origin.e(second);
		
		// The result is an explicit -1/1/0 instead of a difference cast to int, so small
		// fractional gaps still order correctly.
		return distance1 < distance2 ? -1 : (distance1 > distance2 ? 1 : 0);
	}
	
	public int compare(Object obj1, Object obj2)
	{
		// Elements that are not mp throw ClassCastException here.
		return compareDistanceSq((mp) obj1, (mp) obj2);
	}
}
