/*
 * Uses the parent's door search to call door.a with true when c() runs. Only when closeDoor was
 * given does it keep running, for 20 calls or until the entity passes the door, and then calls
 * door.a with false.
 */
package melrira.core.ai;

import unnamed.ng;

public class EntityAIDoorOpen extends EntityAIDoorFind
{
	boolean close;
	int timer;
	
	public EntityAIDoorOpen(ng entity, boolean closeDoor)
	{
		super(entity);
		this.entity = entity;
		close = closeDoor;
	}
	
	@Override
	public boolean b()
	{
		// With close false this is false at once, so the door is never closed by d().
		return close && timer > 0 && super.b();
	}
	
	@Override
	public void c()
	{
		// timer counts down once per e(), which limits the routine to 20 calls.
		timer = 20;
		door.a(entity.q, doorX, doorY, doorZ, true);
	}
	
	@Override
	public void d()
	{
		if(close)
		{
			door.a(entity.q, doorX, doorY, doorZ, false);
		}
	}
	
	@Override
	public void e()
	{
		--timer;
		super.e();
	}
}
