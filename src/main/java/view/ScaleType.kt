package view

/**
 * How the alpha player fits a gift video into its view; the ordinal is the number a data source
 * carries (2 fills the view keeping the video's aspect).
 */
enum class ScaleType {
    ScaleToFill,
    ScaleAspectFitCenter,
    ScaleAspectFill,
    TopFill,
    BottomFill,
    LeftFill,
    RightFill,
    TopFit,
    BottomFit,
    LeftFit,
    RightFit
}
