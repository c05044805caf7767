/*
 * Marker interface that adds no members to the Call type it extends.
 */
package room.service;

import com.raltedor.arouter.core.listener.Call;

public interface RoomCall extends Call {}
