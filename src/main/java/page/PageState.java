package page;

/**
 * The page a paged list is at: it starts at page 1, nextPage() moves on after a page has loaded, and reset()
 * goes back to the first page for a refresh. Callers read it under several names (getPage, currentPage,
 * getPageIndex; isFirstPage, isRefresh; resetPage, incrementPage).
 */
public class PageState {
    private int page = 1;

    public int getPage() {
        return page;
    }

    public int currentPage() {
        return page;
    }

    public int getPageIndex() {
        return page;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isRefresh() {
        return page == 1;
    }

    public void nextPage() {
        page++;
    }

    public void incrementPage() {
        nextPage();
    }

    public void reset() {
        page = 1;
    }

    public void resetPage() {
        reset();
    }
}
