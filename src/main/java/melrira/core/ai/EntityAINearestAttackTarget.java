/*
 * Extends pw to pick a target of targetClass within distance e. sq.class is matched exactly and
 * looked up through d.q.b. Any other class is gathered in a box, sorted nearest first, and the
 * first candidate that passes the inherited a(candidate, false) check is kept. c() passes the
 * stored target to d.b before the parent's c().
 */
package melrira.core.ai;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.my;
import unnamed.ng;
import unnamed.pw;
import unnamed.sq;

public class EntityAINearestAttackTarget extends pw
{
	private Class targetClass;
	private ng target;
	private EntityAINearestAttackTargetSorter sorter;
	private final my entitySelector;
	private int chance;
	
	public EntityAINearestAttackTarget(ng entity, Class targetClass, float distance, int chance, boolean checkSight)
	{
		this(entity, targetClass, distance, chance, checkSight, false);
	}
	
	public EntityAINearestAttackTarget(ng entity, Class targetClass, float distance, int chance, boolean checkSight, boolean unknown)
	{
		super(entity, distance, checkSight, unknown);
		this.targetClass = targetClass;
		// The distance is also stored in the inherited field e, which sets both the query range
		// and the box size.
		e = distance;
		this.chance = chance;
		sorter = new EntityAINearestAttackTargetSorter(entity);
		entitySelector = null;
	}
	
	@Override
	public boolean a()
	{
		// A chance of 10 lets a() go on about once in 10 calls; a chance of 0 or less skips the
		// roll.
		if(chance > 0)
		{
			if(d.aE().nextInt(chance) != 0)
			{
				return false;
			}
		}
		
		// This is an exact class match, so subclasses of sq take the list branch below.
		if(targetClass == sq.class)
		{
			sq player = d.q.b(d, e);
			
			if(a(player, false))
			{
				target = player;
				return true;
			}
		}
		else
		{
			@SuppressWarnings("unchecked")
			List candidates = d.q.a(targetClass, d.E.b(e, 4.0D, e), entitySelector);
			// Sorting first means the nearest acceptable candidate wins.
			Collections.sort(candidates, sorter);
			Iterator entityIterator = candidates.iterator();
			
			while(entityIterator.hasNext())
			{
				ng candidate = (ng) entityIterator.next();
				
				if(a(candidate, false))
				{
					target = candidate;
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void c()
	{
		d.b(target);
		super.c();
	}
}
