/*
 * Looks along the entity's current path for a door block. It needs entity.G to be true, the path
 * to exist, path.b() to be false and navigator.c() to be true. c() saves the horizontal direction
 * from the entity to the door's centre. e() sets stopped once the entity has passed that centre,
 * and subclasses build open and break routines on these fields.
 */
package melrira.core.ai;

import unnamed.ajh;
import unnamed.aji;
import unnamed.amc;
import unnamed.apa;
import unnamed.kx;
import unnamed.ng;
import unnamed.om;
import unnamed.px;

public class EntityAIDoorFind extends om
{
	protected ng entity;
	protected int doorX;
	protected int doorY;
	protected int doorZ;
	protected amc door;
	boolean stopped;
	float directionX;
	float directionZ;
	
	public EntityAIDoorFind(ng entity)
	{
		this.entity = entity;
	}
	
	@Override
	public boolean a()
	{
		if(!entity.G)
		{
			return false;
		}
		else
		{
			px navigator = entity.aC();
			aji path = navigator.d();
			
			if(path != null && !path.b() && navigator.c())
			{
				// Only the first min(path.e() + 2, path.d()) points are scanned.
				for(int i = 0; i < Math.min(path.e() + 2, path.d()); ++i)
				{
					ajh point = path.a(i);
					doorX = point.a;
					// The block checked is one above each path point.
					doorY = point.b + 1;
					doorZ = point.c;
					
					// Distance is taken at the entity's own height v, so only the horizontal
					// offset counts, and the limit is 2.25.
					if(entity.e(doorX, entity.v, doorZ) <= 2.25D)
					{
						door = findUsableDoor(doorX, doorY, doorZ);
						if(door != null)
						{
							return true;
						}
					}
				}
				
				// If no path point qualifies, the block one above the entity's own position is
				// tried.
				doorX = kx.c(entity.u);
				doorY = kx.c(entity.v + 1.0D);
				doorZ = kx.c(entity.w);
				door = findUsableDoor(doorX, doorY, doorZ);
				return door != null;
			}
			else
			{
				return false;
			}
		}
	}
	
	@Override
	public boolean b()
	{
		return !stopped;
	}
	
	@Override
	public void c()
	{
		stopped = false;
		directionX = (float) (doorX + 0.5F - entity.u);
		directionZ = (float) (doorZ + 0.5F - entity.w);
	}
	
	@Override
	public void e()
	{
		float distx = (float) (doorX + 0.5F - entity.u);
		float distz = (float) (doorZ + 0.5F - entity.w);
		// Example: the entity starts at x 3.0 with doorX 5, so directionX is 2.5. At x 6.0 distx
		// is -0.5, the dot product is -1.25, and stopped is set.
		float dotProduct = directionX * distx + directionZ * distz;
		
		if(dotProduct < 0.0F)
		{
			stopped = true;
		}
	}
	
	private amc findUsableDoor(int x, int y, int z)
	{
		int blockId = entity.q.a(x, y, z);
		// Only the two ids apa.aI.cz and apa.aP.cz count as doors; any other id gives null, which
		// makes a() fail.
		return blockId != apa.aI.cz && blockId != apa.aP.cz ? null : (amc) apa.r[blockId];
	}
}
