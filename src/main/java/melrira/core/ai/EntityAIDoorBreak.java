/*
 * Extends the door search so the entity breaks the found door over 240 calls to e(). Progress in
 * tenths is sent through q.f only when it changes, and d() sends -1. The door is removed with q.i
 * when the count reaches exactly 240.
 */
package melrira.core.ai;

import unnamed.apa;
import unnamed.ng;

public class EntityAIDoorBreak extends EntityAIDoorFind
{
	private int breakingTime;
	private int previousProgress;
	
	public EntityAIDoorBreak(ng entity)
	{
		super(entity);
		previousProgress = -1;
	}
	
	@Override
	public boolean a()
	{
		// It starts only when the parent found a door and door.b_ is false for that spot.
		return super.a() ? !door.b_(entity.q, doorX, doorY, doorZ) : false;
	}
	
	@Override
	public void c()
	{
		super.c();
		breakingTime = 0;
	}
	
	@Override
	public boolean b()
	{
		double distanceSq = entity.e(doorX, doorY, doorZ);
		// The limit of 240 is inclusive, so e() can still run at the count where the door is
		// removed.
		return breakingTime <= 240 && !door.b_(entity.q, doorX, doorY, doorZ) && distanceSq < 4.0D;
	}
	
	@Override
	public void d()
	{
		super.d();
		// A progress value of -1 is sent so the last shown stage does not stay on the block.
		entity.q.f(entity.k, doorX, doorY, doorZ, -1);
	}
	
	@Override
	public void e()
	{
		super.e();
		
		// There is a 1 in 20 chance per call. apa.aI doors get world event 1010, and others get
		// one of two sounds at random.
		if(entity.aE().nextInt(20) == 0)
		{
			if(door.cz == apa.aI.cz)
			{
				entity.q.e(1010, doorX, doorY, doorZ, 0);
			}
			else
			{
				switch(entity.aE().nextInt(2))
				{
					case 0:
						entity.q.a(doorX, doorY, doorZ, "random.break", 1.0F, 1.0F);
						break;
					
					case 1:
						entity.q.a(doorX, doorY, doorZ, "random.anvil_land", 1.0F, 1.0F);
				}
			}
		}
		
		++breakingTime;
		// Example: at breakingTime 120 the value is (int)(120 / 240 * 10) = 5, and at 240 it is
		// 10.
		int progress = (int) (breakingTime / 240.0F * 10.0F);
		
		// previousProgress starts at -1, so the first stage, 0, is always sent.
		if(progress != previousProgress)
		{
			entity.q.f(entity.k, doorX, doorY, doorZ, progress);
			previousProgress = progress;
		}
		
		if(breakingTime == 240)
		{
			entity.q.i(doorX, doorY, doorZ);
			if(door.cz == apa.aI.cz)
			{
				entity.q.e(1012, doorX, doorY, doorZ, 0);
				entity.q.e(2001, doorX, doorY, doorZ, door.cz);
			}
			else
			{
				entity.q.a(doorX, doorY, doorZ, "random.anvil_break", 1.0F, 1.0F);
			}
		}
	}
}
