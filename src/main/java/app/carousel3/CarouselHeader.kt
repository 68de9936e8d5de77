package app.carousel3

/**
 * The title and subtitle a carousel layout shows above its elements.
 */
interface CarouselHeader {
    val title: CharSequence?
    val subtitle: CharSequence?
}
