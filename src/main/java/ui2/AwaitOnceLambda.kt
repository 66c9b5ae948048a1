/*
 * A suspending callable that calls reset on the owner's banner repository.
 */
package ui2

class AwaitOnceLambda(private val owner: CategoryDetailsViewModel)
{
    suspend operator fun invoke()
    {
        owner.bannerRepository.reset()
    }
}
