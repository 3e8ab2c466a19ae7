package melrira.core.helper;

import java.util.Random;

import unnamed.aab;
import unnamed.apa;
import unnamed.arc;
import unnamed.kx;
import unnamed.mp;

public class PositioningHelper
{
	/**
	 * One shared generator for all positions and yaws.
	 */
	private static Random rand = new Random();
	
	/**
	 * Teleports an entity to a specific point if possible.
	 * 
	 * @param entity
	 * @param x
	 * @param y
	 * @param z
	 * @return boolean if teleport was successful, false otherwise
	 */
	public static boolean teleport(mp entity, double x, double y, double z)
	{
		double cx = entity.u;
		double cy = entity.v;
		double cz = entity.w;
		float cyaw = entity.A;
		float cpitch = entity.B;
		boolean safe = false;
		
		int blockX = kx.c(x);
		int blockY = kx.c(y);
		int blockZ = kx.c(z);
		
		// Move downwards to find the highest place the mob can fall onto
		if(entity.q.f(blockX, blockY, blockZ))
		{
			boolean solid = false;
			
			// Steps down while the block below is id 0 or its cO.c() is false. Reaching blockY 0
			// without a hit leaves solid false, and the teleport fails.
			while(!solid && blockY > 0)
			{
				int blockId = entity.q.a(blockX, blockY - 1, blockZ);
				
				if(blockId == 0 || !apa.r[blockId].cO.c())
				{
					// y drops together with blockY, so its fractional part is kept.
					--y;
					--blockY;
				}
				else
				{
					solid = true;
				}
			}
			
			if(solid)
			{
				// The entity is moved first so the checks below test its new position. Yaw is
				// random in 0 to 360.
				entity.b(x, y, z, rand.nextFloat() * 360.0F, 0.0F);
				
				if(entity.q.a(entity, entity.E).isEmpty() && !entity.q.d(entity.E))
				{
					safe = true;
				}
			}
		}
		
		if(!safe)
		{
			// Failure restores the saved position and angles. The sound plays at the old spot
			// only on success.
			entity.b(cx, cy, cz, cyaw, cpitch);
			return false;
		}
		else
		{
			entity.q.a(cx, cy, cz, "mob.endermen.portal", 1.0F, 1.0F);
			return true;
		}
	}
	
	/**
	 * Teleports an entity behind an object
	 * 
	 * @param entity
	 * @param objectX
	 * @param objectY
	 * @param objectZ
	 * @param maxX Distance in X to blink
	 * @param maxY Distance in Y to blink
	 * @param maxZ Distance in Z to blink
	 * @return
	 */
	public static boolean teleportBehind(mp entity, double objectX, double objectY, double objectZ, int maxX, int maxY, int maxZ)
	{
		arc randomPos = getRandomPosFromPoint(entity.q, objectX, objectY, objectZ, maxX, maxY, maxZ);

		// Is the random position further than the target? If so, it was blinked behind the target.
		if(entity.e(objectX, objectY, objectZ) < entity.e(randomPos.c, randomPos.d, randomPos.e))
		{
			return teleport(entity, randomPos.c, randomPos.d, randomPos.e);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Teleports an entity to a random position around itself.
	 * 
	 * @param entity
	 * @param objectX
	 * @param objectY
	 * @param objectZ
	 * @param maxX Distance in X to blink
	 * @param maxY Distance in Y to blink
	 * @param maxZ Distance in Z to blink
	 * @return
	 */
	public static boolean teleportDodge(mp entity, double objectX, double objectY, double objectZ, int maxX, int maxY, int maxZ)
	{
		// The object coordinates are ignored here. The offset is taken from the entity's own
		// position.
		arc randPos = getRandomPosFromPoint(entity.q, entity.u, entity.v, entity.w, maxX, maxY, maxZ);
		return teleport(entity, randPos.c, randPos.d, randPos.e);
	}
	
	/**
	 * Returns a random (x,y,z) position from an origin point.
	 * 
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @param maxX
	 * @param maxY
	 * @param maxZ
	 * @return
	 */
	public static arc getRandomPosFromPoint(aab world, double x, double y, double z, int maxX, int maxY, int maxZ)
	{
		x += (rand.nextDouble() - 0.5D) * (maxX * 2.0D);
		// nextInt(maxY) throws unless maxY is positive, and y always rises by 1 to maxY. x moves
		// within [-maxX, maxX): maxX 4 with nextDouble 0.75 gives +2.
		y += rand.nextInt(maxY) + 1;
		z += (rand.nextDouble() - 0.5D) * (maxZ * 2.0D);
		return world.U().a(x, y, z);
	}
}
