package imagepicker

/** The presenter SelectImagesUtil hands to each picker flow; the system picker shows the images itself. */
class PickerPresenter
