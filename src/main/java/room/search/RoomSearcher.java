/*
 * Looks up rooms through two ready-made strategies, both of which delegate to RoomSearchApi and
 * let SearchException propagate. They fetch the current room the same way. ALL returns the full
 * search list, while FIRST_ONLY cuts the list down to its first element.
 */
package room.search;

import java.util.Collections;
import java.util.List;

public interface RoomSearcher {
    RoomSearchResult getCurrent() throws RoomSearchApi.SearchException;

    List<RoomSearchResult> search(String str, boolean deepSearch) throws RoomSearchApi.SearchException;

    RoomSearcher ALL = new RoomSearcher() {
        @Override
        public RoomSearchResult getCurrent() throws RoomSearchApi.SearchException {
            return RoomSearchApi.getCurrentRoom();
        }

        @Override
        public List<RoomSearchResult> search(String pageName, boolean deep) throws RoomSearchApi.SearchException {
            return RoomSearchApi.searchRooms(pageName, deep);
        }
    };

    RoomSearcher FIRST_ONLY = new RoomSearcher() {
        @Override
        public RoomSearchResult getCurrent() throws RoomSearchApi.SearchException {
            return RoomSearchApi.getCurrentRoom();
        }

        @Override
        public List<RoomSearchResult> search(String pageName, boolean deep)
            throws RoomSearchApi.SearchException {
            List<RoomSearchResult> results = RoomSearchApi.searchRooms(pageName, deep);
            // An empty result stays empty. Otherwise an immutable one-element list holds
            // results.get(0), so callers cannot add to it.
            return results.isEmpty() ? Collections.emptyList() : Collections.singletonList(results.get(0));
        }
    };
}
