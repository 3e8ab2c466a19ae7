// Stand-in for the game (host; no registry serves it): a world. Blocks are kept by their
// coordinates, entities are those the host adds, and sounds, effects and break progress are
// kept in events, where a run can read them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aab
{
	private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
	private final VecPool vectors = new VecPool();
	public final List<mp> entities = new ArrayList<mp>();
	public final List<String> events = new ArrayList<String>();
	
	public void set(int x, int y, int z, int id, int meta)
	{
		blocks.put(Arrays.asList(x, y, z), new int[] {id, meta});
	}
	
	public int a(int x, int y, int z)
	{
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? 0 : block[0];
	}
	
	public int h(int x, int y, int z)
	{
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? 0 : block[1];
	}
	
	/**
	 * Any x and z count as existing here, so only the height is checked; the game also requires
	 * the chunk holding the spot to be loaded.
	 */
	public boolean f(int x, int y, int z)
	{
		return y >= 0 && y < 256;
	}
	
	public void i(int x, int y, int z)
	{
		blocks.remove(Arrays.asList(x, y, z));
	}
	
	public List a(Class type, Box box)
	{
		return a(type, box, null);
	}
	
	public List a(Class type, Box box, my selector)
	{
		List<mp> found = new ArrayList<mp>();
		
		for(mp entity : entities)
		{
			if(type.isInstance(entity) && entity.E.intersects(box) && (selector == null || selector.a(entity)))
			{
				found.add(entity);
			}
		}
		
		return found;
	}
	
	/** The collision boxes of the blocks in the box. */
	public List a(mp entity, Box box)
	{
		List<Box> found = new ArrayList<Box>();
		
		for(int[] spot : spots(box))
		{
			int id = a(spot[0], spot[1], spot[2]);
			Box solid = id == 0 ? null : apa.r[id].b(this, spot[0], spot[1], spot[2]);
			
			if(solid != null && solid.intersects(box))
			{
				found.add(solid);
			}
		}
		
		return found;
	}
	
	public boolean d(Box box)
	{
		for(int[] spot : spots(box))
		{
			int id = a(spot[0], spot[1], spot[2]);
			
			if(id != 0 && apa.r[id].cO.liquid)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private List<int[]> spots(Box box)
	{
		List<int[]> spots = new ArrayList<int[]>();
		
		for(int x = kx.c(box.a); x <= kx.c(box.d); ++x)
		{
			for(int y = kx.c(box.b); y <= kx.c(box.e); ++y)
			{
				for(int z = kx.c(box.c); z <= kx.c(box.f); ++z)
				{
					spots.add(new int[] {x, y, z});
				}
			}
		}
		
		return spots;
	}
	
	/** The nearest player within distance, or null. */
	public sq b(mp from, double distance)
	{
		sq nearest = null;
		
		for(mp entity : entities)
		{
			if(entity instanceof sq && from.e(entity) < distance * distance && (nearest == null || from.e(entity) < from.e(nearest)))
			{
				nearest = (sq) entity;
			}
		}
		
		return nearest;
	}
	
	public VecPool U()
	{
		return vectors;
	}
	
	/**
	 * Volume and pitch are dropped and nothing is played; the game plays the sound to nearby
	 * players.
	 */
	public void a(double x, double y, double z, String sound, float volume, float pitch)
	{
		events.add(sound + " at " + x + " " + y + " " + z);
	}
	
	public void e(int type, int x, int y, int z, int data)
	{
		events.add("effect " + type + " at " + x + " " + y + " " + z);
	}
	
	public void f(int entityId, int x, int y, int z, int progress)
	{
		events.add("progress " + progress + " at " + x + " " + y + " " + z);
	}
}
