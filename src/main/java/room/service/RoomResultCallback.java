/*
 * Generic single-method callback that receives one result of type T.
 */
package room.service;

public interface RoomResultCallback<T> {
    void onResult(T t);
}
