package melrira.core.helper;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.ara;
import unnamed.arc;
import unnamed.jc;
import unnamed.kx;
import unnamed.ng;

public class RayTraceHelper
{
	/**
	 * Returns whether or not an entity is visible to another entity.
	 * 
	 * @param looker
	 * @param seen
	 * @return boolean if canEntityBeSeen is true, and the difference between the angles between the two entities is less than 60 degrees
	 */
	public static boolean isSeen(ng looker, ng seen)
	{
		double distx = seen.u - looker.u;
		double disty = seen.v - looker.v;
		double distz = seen.w - looker.w;
		// Horizontal distance, so the pitch comes from the rise over this rather than over the
		// full length.
		double hypo = Math.sqrt(distx*distx + distz*distz);
		
		// The atan2 result is converted to degrees and shifted by 90 before it is compared with
		// looker.A.
		float angleYaw = (float)((Math.atan2(distz, distx)*180.0D/Math.PI)) - 90F;
		float anglePitch = (float)(-(Math.atan2(disty, hypo)*180.0D/Math.PI));
		
		float diffYaw = kx.e((looker.A - angleYaw) % 360);
		float diffPitch = kx.e(looker.B - anglePitch);
		
		// The yaw window accepts differences below 60 or above 300, so small offsets on either
		// side count. Pitch must differ by less than 40.
		return looker.n(seen) && (diffYaw < 60F || diffYaw > 300F) && (diffPitch < 40);
	}
	
	/**
	 * Returns whether or not an entity is looking at another entity.
	 * 
	 * @param looker
	 * @param seen
	 * @return boolean if looker can see seen and seen is in front of looker
	 */
	public static boolean isEntityLookingAtEntity(ng looker, ng seen)
	{
		arc lookVec = looker.i(1.0F).a(); // Look Vector
		arc targetVec = seen.q.U().a(seen.u - looker.u, seen.E.b + seen.P / 2.0F - (looker.v + looker.e()), seen.w - looker.w); // Target Vector
		double length = targetVec.b(); // Length
		targetVec = targetVec.a();
		double dotProduct = lookVec.b(targetVec); // Cosine of the angle between both vectors
		// The threshold loosens for near targets. Length 5 needs a cosine above 0.995, while
		// length 0.5 needs only above 0.95.
		return dotProduct > 1.0D - 0.025D / length ? looker.n(seen) : false;
	}
	
	public static boolean canPointsConnect(aab world, arc v1, arc v2, boolean collidable, boolean fluidRaytrace, boolean ignoreFlowingFluids, boolean checkAirBlocks)
	{
		// True only when the trace finds no hit. The trace moves v1 in place.
		return rayTrace(world, v1, v2, collidable, fluidRaytrace, ignoreFlowingFluids, checkAirBlocks) == null;
	}
	
	/**
	 * For example, use this to detect if a mob will fire an arrow at a player or if a structure is visible.
	 * 
	 * @param world
	 * @param x1
	 * @param y1
	 * @param z1
	 * @param x2
	 * @param y2
	 * @param z2
	 * @param collidable Stop at collidable blocks only
	 * @param fluidRaytrace Trace fluids (includes water)
	 * @param ignoreFlowingFluids Ignore flowing fluids (includes water)
	 * @param checkAirBlocks Check fire and flower blocks
	 * @return boolean if point is in sight
	 */
	public static boolean doesVecHitTile(aab world, double x1, double y1, double z1, double x2, double y2, double z2, boolean collidable, boolean fluidRaytrace, boolean ignoreFlowingFluids, boolean checkAirBlocks)
	{
		ara hit = rayTrace(world, world.U().a(x1, y1, z1), world.U().a(x2, y2, z2), collidable, fluidRaytrace, ignoreFlowingFluids, checkAirBlocks);
		int x = kx.c(x2);
		int y = kx.c(y2);
		int z = kx.c(z2);
		// True only when the first hit lies in the block coordinates kx.c gives for the end point,
		// so an earlier obstruction returns false.
		return hit != null && hit.b == x && hit.c == y && hit.d == z;
	}
	
	/**
	 * Raytrace from an entity's eyes via this method. Does NOT raytrace entities, blocks only.
	 * 
	 * @param entity
	 * @param collidable Stop at collidable blocks only
	 * @param fluidRaytrace Trace fluids (includes water)
	 * @param ignoreFlowingFluids Ignore flowing fluids (includes water)
	 * @param checkAirBlocks Check fire and flower blocks
	 * @return
	 */
	public static ara rayTraceFromEntity(ng entity, boolean collidable, boolean fluidRaytrace, boolean ignoreFlowingFluids, boolean checkAirBlocks)
	{
		// With partialTicks fixed at 1.0, each interpolation below reduces to the current value.
		float partialTicks = 1.0F;
		float pitch = entity.D + (entity.B - entity.D) * partialTicks;
		float yaw = entity.C + (entity.A - entity.C) * partialTicks;
		double startX = entity.r + (entity.u - entity.r) * partialTicks;
		double startY = entity.s + (entity.v - entity.s) * partialTicks + 1.62D - entity.N;
		double startZ = entity.t + (entity.w - entity.t) * partialTicks;
		
		// 0.017453292 is pi/180, which converts degrees to radians.
		float cosYaw = kx.b(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = kx.a(-yaw * 0.017453292F - (float)Math.PI);
		float negCosPitch = -kx.b(-pitch * 0.017453292F);
		float sinPitch = kx.a(-pitch * 0.017453292F);
		float dirX = sinYaw * negCosPitch;
		float dirZ = cosYaw * negCosPitch;
		// Default reach is 5.0. For jc entities it comes from getBlockReachDistance.
		double reach = 5.0D;
		
		if(entity instanceof jc)
		{
			reach = ((jc) entity).c.getBlockReachDistance();
		}
		
		arc start = entity.q.U().a(startX, startY, startZ);	
		arc end = start.c(dirX * reach, sinPitch * reach, dirZ * reach);
		
		return rayTrace(entity.q, start, end, collidable, fluidRaytrace, ignoreFlowingFluids, checkAirBlocks);
	}
	
	/**
	 * Steps block by block from start toward end and returns the first hit, or null. start is
	 * moved in place as it steps, so callers see their vector changed.
	 */
	public static ara rayTrace(aab world, arc start, arc end, boolean collidable, boolean fluidRaytrace, boolean ignoreFlowingFluids, boolean checkAirBlocks)
	{
		// A NaN in either endpoint returns null before any block is read.
		if(!Double.isNaN(start.c) && !Double.isNaN(start.d) && !Double.isNaN(start.e))
		{
			if(!Double.isNaN(end.c) && !Double.isNaN(end.d) && !Double.isNaN(end.e))
			{
				int endBlockX = kx.c(end.c);
				int endBlockY = kx.c(end.d);
				int endBlockZ = kx.c(end.e);
				int startBlockX = kx.c(start.c);
				int startBlockY = kx.c(start.d);
				int startBlockZ = kx.c(start.e);
				// The start block is tested before stepping, so a ray beginning inside a hittable
				// block reports it.
				int blockId = world.a(startBlockX, startBlockY, startBlockZ);
				int metadata = world.h(startBlockX, startBlockY, startBlockZ);
				apa block = apa.r[blockId];
			
				if(block != null)
				{
					// With both fluidRaytrace and ignoreFlowingFluids set, metadata is forced to 0
					// before block.a(metadata, fluidRaytrace).
					metadata = fluidRaytrace && ignoreFlowingFluids ? 0 : metadata;
					
					// Only non-collidable traces with checkAirBlocks test blocks whose cO is aif.o
					// or aif.i, and they do so ahead of the usual test.
					if(!collidable && checkAirBlocks && (block.cO == aif.o || block.cO == aif.i))
					{
						ara hit = block.a(world, startBlockX, startBlockY, startBlockZ, start, end);
						
						if(hit != null)
						{
							return hit;
						}
					}
					
					// Id 0 never hits. When collidable is set, block.b must also return non-null.
					if(blockId > 0 && block.a(metadata, fluidRaytrace) && (!collidable || block == null || block.b(world, startBlockX, startBlockY, startBlockZ) != null))
					{
						ara hit = block.a(world, startBlockX, startBlockY, startBlockZ, start, end);
						
						if(hit != null)
						{
							return hit;
						}
					}
				}
			
				int steps = 200;
			
				while(steps-- >= 0)
				{
					if(Double.isNaN(start.c) || Double.isNaN(start.d) || Double.isNaN(start.e))
					{
						return null;
					}
				
					// Reaching the end block without a hit ends the trace with null.
					if(startBlockX == endBlockX && startBlockY == endBlockY && startBlockZ == endBlockZ)
					{
						return null;
					}
				
					boolean angledx = true;
					boolean angledy = true;
					boolean angledz = true;
					// 999 marks an axis with no boundary to cross, so its fraction never wins the
					// comparison.
					double xAdjust = 999.0D;
					double yAdjust = 999.0D;
					double zAdjust = 999.0D;
				
					// Next boundary on this axis: the block's far face when moving up the axis,
					// its own lower face when moving down.
					if(endBlockX > startBlockX)
					{
						xAdjust = startBlockX + 1.0D;
					}
					else if(endBlockX < startBlockX)
					{
						xAdjust = startBlockX + 0.0D;
					}
					else
					{
						angledx = false;
					}
				
					if(endBlockY > startBlockY)
					{
						yAdjust = startBlockY + 1.0D;
					}
					else if(endBlockY < startBlockY)
					{
						yAdjust = startBlockY + 0.0D;
					}
					else
					{
						angledy = false;
					}
				
					if(endBlockZ > startBlockZ)
					{
						zAdjust = startBlockZ + 1.0D;
					}
					else if(endBlockZ < startBlockZ)
					{
						zAdjust = startBlockZ + 0.0D;
					}
					else
					{
						angledz = false;
					}
				
					double xFraction = 999.0D;
					double yFraction = 999.0D;
					double zFraction = 999.0D;
					double xLength = end.c - start.c;
					double yLength = end.d - start.d;
					double zLength = end.e - start.e;
				
					if(angledx)
					{
						// Fraction of the segment needed to reach that boundary. For example,
						// start 2.5, end 6.5 and boundary 3.0 give 0.5/4 = 0.125.
						xFraction = (xAdjust - start.c) / xLength;
					}
				
					if(angledy)
					{
						yFraction = (yAdjust - start.d) / yLength;
					}
				
					if(angledz)
					{
						zFraction = (zAdjust - start.e) / zLength;
					}
				
					byte side;
				
					// The smallest fraction is crossed first. start moves onto that boundary and
					// the other axes advance by the same fraction. side records the face: 4/5 for
					// x, 0/1 for y, 2/3 for z.
					if(xFraction < yFraction && xFraction < zFraction)
					{
						if(endBlockX > startBlockX)
						{
							side = 4;
						}
						else
						{
							side = 5;
						}
					
						start.c = xAdjust;
						start.d += yLength * xFraction;
						start.e += zLength * xFraction;
					}
					else if(yFraction < zFraction)
					{
						if(endBlockY > startBlockY)
						{
							side = 0;
						}
						else
						{
							side = 1;
						}
					
						start.c += xLength * yFraction;
						start.d = yAdjust;
						start.e += zLength * yFraction;
					}
					else
					{
						if(endBlockZ > startBlockZ)
						{
							side = 2;
						}
						else
						{
							side = 3;
						}
					
						start.c += xLength * zFraction;
						start.d += yLength * zFraction;
						start.e = zAdjust;
					}
				
					// After a crossing toward lower coordinates, the coordinate equals the left
					// block's lower face. Sides 5, 1 and 3 therefore step the index back one, to
					// the block entered.
					startBlockX = kx.c(start.c);
				
					if(side == 5)
					{
						--startBlockX;
					}
				
					startBlockY = kx.c(start.d);
				
					if(side == 1)
					{
						--startBlockY;
					}
				
					startBlockZ = kx.c(start.e);
				
					if(side == 3)
					{
						--startBlockZ;
					}
				
					// The entered block gets the same two tests as the start block.
					blockId = world.a(startBlockX, startBlockY, startBlockZ);
					metadata = world.h(startBlockX, startBlockY, startBlockZ);
					block = apa.r[blockId];
				
					if(block != null)
					{
						metadata = fluidRaytrace && ignoreFlowingFluids ? 0 : metadata;
						
						if(!collidable && checkAirBlocks && (block.cO == aif.o || block.cO == aif.i))
						{
							ara hit = block.a(world, startBlockX, startBlockY, startBlockZ, start, end);
						
							if(hit != null)
							{
								return hit;
							}
						}
					
						if(blockId > 0 && block.a(metadata, fluidRaytrace) && (!collidable || block == null || block.b(world, startBlockX, startBlockY, startBlockZ) != null))
						{
							ara hit = block.a(world, startBlockX, startBlockY, startBlockZ, start, end);
						
							if(hit != null)
							{
								return hit;
							}
						}
					}
				}
			
				return null;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}
}
